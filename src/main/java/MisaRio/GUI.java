/*
 * Builds the application's main window: a fixed 700x600 frame with a help button above three tabs
 * (CINE/TEATRO, NARRATIVA, POESIA), each laid out by absolute bounds with the same three images
 * and an ETIQUETAR/ALINEAR button pair. Each ETIQUETAR handler runs the same pipeline: read a .txt
 * file through Ficheros.loadFile, pass the text to that tab's class (CineTeatro, Narrativo or
 * Poesia), then hand the result to Metadatos.start. The first two ALINEAR buttons open
 * VetanaAlinear with the tab's number. The narrative tab also reads three shared radio buttons to
 * choose a format code. The JavaHelp help set is loaded last, so the window is fully built even
 * when no help is found.
 */
package MisaRio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.StringTokenizer;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

public class GUI extends JFrame {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Only check1 starts selected; initComponents puts all three in one ButtonGroup, so selecting
	 * one clears the others, and the narrative handler reads them on every click.
	 */
	JRadioButton check1 = new JRadioButton("Titulo                     ",true);
	JRadioButton check2 = new JRadioButton("Titulo + Subtitulo", false);
	JRadioButton check3 = new JRadioButton("Nada                      ",false);
	
	/**
	 * These panels and labels hold the images of the first tab; the other two tabs build their own
	 * local copies.
	 */
	JPanel pescudo=new JPanel();
	JPanel pescudo2=new JPanel();
	JLabel lescudo= new JLabel();
	JLabel lescudo2= new JLabel();
	JLabel ltitulo= new JLabel();
	public String texto1="";
	String Carro=System.getProperty("line.separator");
	
	
	/**
	 * initComponents runs before setSize, so all panels exist before the frame is sized, and
	 * setLocationRelativeTo(null) then centres the window on the screen.
	 */
	public GUI (){
		initComponents();
		setSize(700,600);
		setResizable(false);
		setTitle("MisaRio");
		setLocationRelativeTo(null);
		// Unlike the other images, the frame icon is read from a path relative to the working
		// directory, not looked up as a class resource.
		Image icono = Toolkit.getDefaultToolkit().getImage("imagenes/logo.gif");
		setIconImage(icono);
	}
	
    /**
     * Fills the given toolbar with two buttons: the first gets its icon from a file path, the
     * second from a class resource, and keeps no icon when that resource is not found.
     */
    protected void addButtons(JToolBar toolBar) {
        JButton button = null;
      //first button
        button = new JButton(new ImageIcon("images/left.gif"));
        button.setToolTipText("This is the left button");
        button.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {

            }
        });
        toolBar.add(button);

        //second button
        button = new JButton();
        try {
          URL url = getClass().getResource("imagenes/ayuda.jpg");
          if(url != null) {
            ImageIcon imagen = new ImageIcon(url);
            button.setIcon(imagen);
          }
        } catch (Exception exp) {
          System.out.println(exp);
        }

        button.setToolTipText("This is the middle button");
        button.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {

          }
        });
        toolBar.add(button);
    }

	/**
	 * Replaces each whole token equal to find, keeping the delimiters because the tokenizer
	 * returns them as tokens. Example: cambio1("a+ab a", "a", "x") splits into "a", "+", "ab", "
	 * ", "a" and returns "x+ab x". A find that contains a delimiter never matches, and an empty
	 * original yields "".
	 */
	static String cambio1(String original, String find, String replacement) {
	    String result = "";
	    String delimiters = "+-*(),. "; 
	    StringTokenizer st = new StringTokenizer(original, delimiters, true); 
	    while (st.hasMoreTokens()) { 
	      String w = st.nextToken(); 
	      if (w.equals(find)) { 
	        result += replacement;
	      }
	      else {
	        result += w;
	      }
	    }
	    return result;
	}
	
	/**
	 * Builds all three tabs, the help button and the help wiring; the constructor calls it once.
	 */
	private void initComponents() {
		
		//BOTÓN DE AYUDA
		  
		JButton bayuda= new JButton();
		bayuda.setToolTipText("BOTÓN DE AYUDA");
		
		// getResource resolves the name relative to the MisaRio package on the class path; when it
		// returns null the button just keeps no icon.
		try {
            URL url = getClass().getResource("imagenes/ayuda.jpg");
            if (url != null) {
            	ImageIcon imagen = new ImageIcon(url);
                bayuda.setIcon(imagen);
            }
        } catch (Exception exp) {
            System.out.println(exp);
        }
		JTabbedPane panelConFichas = new JTabbedPane();
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// A null layout means every child is placed only by its own setBounds values.
		JPanel p1 = new JPanel(null);
		
		JPanel panpest1=new JPanel();
		JPanel ptitulo=new JPanel();
		// With the null layouts, overlapping bounds are allowed: ptitulo (x 77 to 527) sits
		// between the small top-left image panel and the one starting at x 460.
		ptitulo.setBounds(77, 20, 450, 250);
		panpest1.setBounds(1,1,700,550);
		panpest1.setLayout(null);
		p1.add(panpest1);
		
		panelConFichas.addTab("CINE/TEATRO", null, p1,"Operaciones para Cine/Teatro");
		panpest1.setBounds(1,1,700,550);
		panpest1.setLayout(null);
		JPanel panelboton1=new JPanel();
		panelboton1.setBounds(550,420,100,100);
		JButton boton1=new JButton ("ETIQUETAR");
		JButton botonalineateatro=new JButton ("ALINEAR");
					
		panpest1.setBackground(Color.white);
		panelboton1.setBackground(Color.white);
		pescudo.setBackground(Color.white);
		pescudo2.setBackground(Color.white);
		ptitulo.setBackground(Color.white);
		pescudo.setBounds(5,15, 120, 120);
		pescudo2.setBounds(460,25,250,250);
			
			try{
				URL url = getClass().getResource("imagenes/imagen22.gif");
		          if(url != null) {
		            ImageIcon imagen = new ImageIcon(url);
		            lescudo2.setIcon(imagen);
		          }
			} catch (Exception exp) {
		        System.out.println(exp);
		      }

			try{
				URL url2 = getClass().getResource("imagenes/imagen11.JPG");
		          if(url2 != null) {
		            ImageIcon imagen2 = new ImageIcon(url2);
		            lescudo.setIcon(imagen2);
		          }
			} catch (Exception exp) {
		        System.out.println(exp);
		      }
			
			try{
				URL url3 = getClass().getResource("imagenes/TITULO.jpg");
		          if(url3 != null) {
		            ImageIcon imagen3 = new ImageIcon(url3);
		            ltitulo.setIcon(imagen3);
		          }
			} catch (Exception exp) {
		        System.out.println(exp);
		      }
			
			panelboton1.add(boton1);
			panelboton1.add(botonalineateatro);
			
			panpest1.add(pescudo);
			panpest1.add(pescudo2);
			panpest1.add(panelboton1);
			panpest1.add(ptitulo);
			
			pescudo.add(lescudo);
			pescudo2.add(lescudo2);
			ptitulo.add(ltitulo);
			
			
		// Each click creates new Ficheros, CineTeatro and Metadatos objects, so nothing is kept
		// between runs.
		boton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Ficheros open = new Ficheros();
				// The dialog starts in the current directory and uses "*.txt" as its filter.
				String texto = open.loadFile(new Frame(), "Open...", ".\\", "*.txt");
				
				CineTeatro cite= new CineTeatro();
				String texto1 = cite.eticineteatro(texto);
				
				Metadatos meta = new Metadatos();				
				texto1 = meta.start(texto1);
			}
			});
			
		botonalineateatro.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The argument tells VetanaAlinear which tab called it: 1 here, 2 from the
				// narrative tab.
				VetanaAlinear va = new VetanaAlinear();
				va.start(1);
			}
			});

		// p2 uses BorderLayout, so panpest2, added at the centre, is resized to fill the tab and
		// its setBounds has no effect; its own null layout still places its children by their
		// bounds.
		JPanel p2 = new JPanel();
		p2.setLayout(new BorderLayout());
		
		panelConFichas.addTab("NARRATIVA", null, p2,"Operaciones para narrativa");
		JPanel panpest2=new JPanel();
		panpest2.setBounds(1,1,700,550);
		panpest2.setLayout(null);
		p2.add(panpest2);
		
		JPanel panelboton2=new JPanel();
		panelboton2.setBounds(550,420,100,100);
		JButton boton2=new JButton ("ETIQUETAR");
		JButton botonalineanarrativa=new JButton ("ALINEAR");
		
		panelboton2.add(boton2);
		panelboton2.add(botonalineanarrativa);
		
		panpest2.add(panelboton2);
		
		JPanel pcheckers=new JPanel();
		pcheckers.setBounds(30,350,180,130);
		
		JPanel pescudo3=new JPanel();
		JPanel pescudo4=new JPanel();
		JPanel ptitulo2=new JPanel();
		JLabel lescudo3= new JLabel();
		JLabel lescudo4= new JLabel();
		JLabel ltitulo2=new JLabel();
		
		pescudo3.setBounds(5,15, 120, 120);
		pescudo4.setBounds(460,25,250,250);
		ptitulo2.setBounds(77, 20, 450, 250);
		
		panpest2.setBackground(Color.white);
		panelboton2.setBackground(Color.white);
		pescudo3.setBackground(Color.white);
		pescudo4.setBackground(Color.white);
		ptitulo2.setBackground(Color.white);
		pcheckers.setBackground(Color.white);
		
		try{
			URL url = getClass().getResource("imagenes/imagen22.gif");
	          if(url != null) {
	            ImageIcon imagen = new ImageIcon(url);
	            lescudo4.setIcon(imagen);
	          }
		} catch (Exception exp) {
	        System.out.println(exp);
	      }

		try{
			URL url2 = getClass().getResource("imagenes/imagen11.JPG");
	          if(url2 != null) {
	            ImageIcon imagen2 = new ImageIcon(url2);
	            lescudo3.setIcon(imagen2);
	          }
		} catch (Exception exp) {
	        System.out.println(exp);
	      }
		
		try{
			URL url3 = getClass().getResource("imagenes/TITULO.jpg");
	          if(url3 != null) {
	            ImageIcon imagen3 = new ImageIcon(url3);
	            ltitulo2.setIcon(imagen3);
	          }
		} catch (Exception exp) {
	        System.out.println(exp);
	      }
		
		panpest2.add(pescudo3);
		panpest2.add(pescudo4);
		panpest2.add(ptitulo2);
		
		pescudo3.add(lescudo3);
		pescudo4.add(lescudo4);
		ptitulo2.add(ltitulo2);
		
		// Grouping makes the radio buttons mutually exclusive, which the handler below relies on
		// when it reduces them to a single code.
		ButtonGroup grupo= new ButtonGroup();
		grupo.add(check1);
		grupo.add(check2);
		grupo.add(check3);
		
		JLabel tituloradios= new JLabel("Seleccione el formato del texto");
		pcheckers.add(tituloradios);
		pcheckers.add(check1);
		pcheckers.add(check2);
		pcheckers.add(check3);
		
		panpest2.add(pcheckers);
		
		boton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Ficheros abrir= new Ficheros();
				String texto;
				texto = abrir.loadFile(new Frame(), "Open...", ".\\", "*.txt");
				
				// The code starts at 1 and the checks run from check3 down to check1. Example:
				// with check2 selected the code is 2; if no button were selected it would stay 1.
				int checker=1;
				
				if(check3.isSelected())	{
					checker=3;
				}
				
				else if(check2.isSelected()){
					checker=2;
				}
					
					
				else if(check1.isSelected()){
					checker=1;
				}
				
				
				Narrativo narra= new Narrativo();
				// The format code is passed to Narrativo with the loaded text, and the result goes
				// to Metadatos.start.
				String texto1=narra.etiquetarnarrativo(texto,checker);
				Metadatos meta = new Metadatos();
				meta.start(texto1);
			}
		});
		botonalineanarrativa.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				VetanaAlinear va = new VetanaAlinear();
				va.start(2);
			}
			});

		JPanel p3 = new JPanel();
		// As in the narrative tab, BorderLayout makes pan_pestanna3 fill the tab.
		p3.setLayout(new BorderLayout());
		panelConFichas.addTab("POESIA", null, p3,"Operaciones para poesía");
		JPanel pan_pestanna3=new JPanel();
		pan_pestanna3.setBounds(1,1,700,550);
		pan_pestanna3.setLayout(null);
		p3.add(pan_pestanna3);
		JPanel panelboton3=new JPanel();
		panelboton3.setBounds(550,420,100,100);
		JButton boton3=new JButton("ETIQUETAR");
		// Only boton3 receives a listener below.
		JButton boton4=new JButton("ALINEAR");
		panelboton3.add(boton3);
		panelboton3.add(boton4);
		pan_pestanna3.add(panelboton3);
		pan_pestanna3.setBackground(Color.WHITE);
		panelboton3.setBackground(Color.WHITE);
		JPanel panelimagen1= new JPanel();
		JPanel panelimagen2= new JPanel();
		JPanel panelimagen3= new JPanel();
		panelimagen1.setBounds(5,15,120,120);
		panelimagen2.setBounds(77,20,450,250);
		// panelimagen3 starts at x 360 with width 350, further left than the matching panels of
		// the other tabs, which start at 460.
		panelimagen3.setBounds(360,25,350,250);
		panelimagen1.setBackground(Color.WHITE);
		panelimagen2.setBackground(Color.WHITE);
		panelimagen3.setBackground(Color.WHITE);
		JLabel imagen1=new JLabel();
		JLabel imagen2=new JLabel();
		JLabel imagen3= new JLabel();
		try{
			URL url = getClass().getResource("imagenes/imagen22.gif");
	          if(url != null) {
	            ImageIcon logo1 = new ImageIcon(url);
	            imagen1.setIcon(logo1);
	          }
		} catch (Exception exp) {
	        System.out.println(exp);
	      }
		try{
			URL url2 = getClass().getResource("imagenes/imagen11.JPG");
	          if(url2 != null) {
	            ImageIcon logo2 = new ImageIcon(url2);
	            imagen3.setIcon(logo2);
	          }
		} catch (Exception exp) {
	        System.out.println(exp);
	      }
		try{
			URL url3 = getClass().getResource("imagenes/TITULO.jpg");
	          if(url3 != null) {
	            ImageIcon logo3 = new ImageIcon(url3);
	            imagen2.setIcon(logo3);
	          }
		} catch (Exception exp) {
	        System.out.println(exp);
	      }
		// The labels are crossed on purpose: imagen3 holds imagen11.JPG and goes in the small
		// top-left panel, while imagen1 holds imagen22.gif and goes in the right-hand panel,
		// giving the same arrangement as the other tabs.
		panelimagen1.add(imagen3);
		panelimagen2.add(imagen2);
		panelimagen3.add(imagen1);
		pan_pestanna3.add(panelimagen1);
		pan_pestanna3.add(panelimagen2);
		pan_pestanna3.add(panelimagen3);
		
		
		boton3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Ficheros abrir= new Ficheros();
				String texto;
				
				texto = abrir.loadFile(new Frame(), "Open...", ".\\", "*.txt");
				Poesia poe = new Poesia();
				String texto1 = poe.poesia(texto);
				Metadatos meta= new Metadatos();
				meta.start(texto1);
			}
		});
				
        // addButtons fills this toolbar, and setFloatable(false) stops the user from dragging it
        // out of its container.
        JToolBar toolBar = new JToolBar();
        addButtons(toolBar);
        toolBar.setFloatable(false);

		
        // With a null layout, the help button takes the top-left 50x35 area and the tab pane
        // starts just below it at y 35.
        JPanel general = new JPanel();
        general.setLayout(null);
        
        
        bayuda.setBounds(1, 1, 50, 35);
        general.add(bayuda);
        panelConFichas.setBounds(1, 35 , 700, 600);
		general.add(panelConFichas);
		
		getContentPane().add(general);
		// Help is set up after the whole UI is in place, so the early return below only skips the
		// help wiring.
		HelpSet helpset = null;
		try {
			//Localiza el helpset usando el class loader
			URL hsURL = getClass().getResource("ejemplo.hs");
			//Crea el objeto helpset
			helpset = new HelpSet(null, hsURL);
		} catch (HelpSetException  e1) {
			e1.printStackTrace();
		}
		if (helpset == null) return; //sin helpset la ventana se abre sin ayuda
		// The broker drives the help button's listener, and the toolbar is tagged with the
		// "introduction" help ID.
		HelpBroker help_browser = helpset.createHelpBroker();
		
		//Se establece a la barra de herramientas para que utilice el sistema de ayuda
		CSH.setHelpIDString(toolBar,"introduction");
		
        //Capturas de sucesos en el boton de ayuda
		bayuda.addActionListener(new CSH.DisplayHelpFromSource(help_browser));
}
	/**
	 * The frame is built and shown on the Swing event thread through invokeLater.
	 */
	public static void main(String[] args) {
		
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				GUI frame= new GUI(); 
				frame.setVisible(true);
			}
		});
	}
}
